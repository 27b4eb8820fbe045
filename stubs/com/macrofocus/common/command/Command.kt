// Stand-in for com.macrofocus.common.command, written from this project's calls: the maker's
// library can't be had here.
package com.macrofocus.common.command

fun interface Command {
    fun execute()
}
