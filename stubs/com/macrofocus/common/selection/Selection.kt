// Stand-in for com.macrofocus.common.selection, written from this project's calls: the maker's
// library can't be had here.
package com.macrofocus.common.selection

class SingleSelectionEvent<E>(val currentSelection: E?)

fun interface SingleSelectionListener<E> {
    fun selectionChanged(event: SingleSelectionEvent<E>)
}

interface MutableSingleSelection<E> {
    val selected: E?

    fun setSelected(selected: E?)

    fun addSingleSelectionListener(listener: SingleSelectionListener<E>)

    fun removeSingleSelectionListener(listener: SingleSelectionListener<E>)
}

class SimpleSingleSelection<E> : MutableSingleSelection<E> {
    private val listeners = ArrayList<SingleSelectionListener<E>>()

    private var current: E? = null

    override val selected: E?
        get() = current

    override fun setSelected(selected: E?) {
        if (this.selected != selected) {
            current = selected
            for (listener in listeners.toList()) {
                listener.selectionChanged(SingleSelectionEvent(selected))
            }
        }
    }

    override fun addSingleSelectionListener(listener: SingleSelectionListener<E>) {
        listeners.add(listener)
    }

    override fun removeSingleSelectionListener(listener: SingleSelectionListener<E>) {
        listeners.remove(listener)
    }
}
