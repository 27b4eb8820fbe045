// Stand-in for com.macrofocus.common.format, written from this project's calls: the maker's
// library can't be had here.
package com.macrofocus.common.format

interface CPFormat<E> {
    fun formatHtml(value: E, html: Boolean): String

    fun parse(text: String): E?

    class ParsingException(message: String?) : Exception(message)
}
