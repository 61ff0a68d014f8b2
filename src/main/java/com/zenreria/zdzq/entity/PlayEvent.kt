/*
 * Serializable holder carrying one mutable isPlay flag, compared by value.
 */
package com.zenreria.zdzq.entity

import java.io.Serializable

data class PlayEvent(var isPlay: Boolean) :
    Serializable {

}
