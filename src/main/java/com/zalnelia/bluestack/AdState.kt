/*
 * Names the three load states an ad can be in.
 */
package com.zalnelia.bluestack

enum class AdState {
    NONE, LOADING, LOADED;
}
