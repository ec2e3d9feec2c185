/*
 * Describes a version entry with an integer version number, update text, url and creation time,
 * all nullable.
 */
package com.tornenix.tornenix.model

data class VersionBean(var createdAt: String?, var version: Int?,
                       var updateContent: String?, var url: String?)
