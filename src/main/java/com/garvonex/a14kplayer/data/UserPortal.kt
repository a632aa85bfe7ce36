/*
 * Each instance gets a random UUID id unless one is given; displayName defaults to serverUrl.
 */
package com.garvonex.a14kplayer.data

data class UserPortal(
    val id: String = java.util.UUID.randomUUID().toString(),
    val panelType: PanelType,
    val serverUrl: String,
    val username: String = "",
    val password: String = "",
    val displayName: String = serverUrl
)
