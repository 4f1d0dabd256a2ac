/*
 * Generic envelope pairing an optional payload of type T with an integer ret_state.
 */
package com.ralterel.maike.youDeliver.model

data class RpcModel<T>(
        val result: T?,
        val ret_state: Int
)
