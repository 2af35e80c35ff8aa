package com.dianping.util;

/**
 * A node of {@link LinkedList}: the element and its neighbours. The constructor takes
 * (object, next, previous) and does not relink the neighbours.
 */
public class LinkedListNode<T> {
    public T object;
    public LinkedListNode<T> next;
    public LinkedListNode<T> previous;

    public LinkedListNode(T object, LinkedListNode<T> next, LinkedListNode<T> previous) {
        this.object = object;
        this.next = next;
        this.previous = previous;
    }

    /**
     * Unlinks this node from its neighbours, joining them to each other. The node keeps its own
     * links, so an iterator standing on it can still move on to the next one.
     */
    public void remove() {
        previous.next = next;
        next.previous = previous;
    }
}
