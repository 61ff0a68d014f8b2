/*
 * Data holder carrying one mutable selected integer, compared by value.
 */
package com.zenreria.zdzq.entity

data class SelectEvent(var selected: Int) {

}
