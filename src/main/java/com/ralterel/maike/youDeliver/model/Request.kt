package com.ralterel.maike.youDeliver.model

/**
 * Body of a signed POST: Gson writes {"sign":..,"param":{..}}.
 */
data class Request(
        val sign: String,
        val param: Any?
)
