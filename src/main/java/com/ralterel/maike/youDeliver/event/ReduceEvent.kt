/*
 * Event payload holding one SongBean, compared by value as a data class.
 */
package com.ralterel.maike.youDeliver.event

import com.ralterel.maike.youDeliver.model.SongBean

data class ReduceEvent(val songBean: SongBean) {


}
