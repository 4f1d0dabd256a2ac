/*
 * Callback reporting which row position the user asked to delete.
 */
package com.ralterel.maike.youDeliver.adapter

interface OnDeleteListener {

    /**
     * 点击删除
     */
    fun onDelete(position: Int)

}
