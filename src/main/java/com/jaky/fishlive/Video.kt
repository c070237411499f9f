/*
 * Value type for one video's URL and title, compared by content.
 */
package com.jaky.fishlive

data class Video(val url: String, val title: String)
