/*
 * Stores values in a circular doubly linked list built around one sentinel node, head, whose value
 * is null and whose next and previous links point at the first and last real nodes. An empty list
 * is a sentinel linked to itself, so every insertion and emptiness test works without null checks
 * on neighbours. Values or ready-made nodes can be added at either end, and the added node is
 * returned so the caller keeps a handle to it. Two iterators walk forward from the sentinel, and
 * toString builds a bracketed, comma-separated rendering of the values.
 */
package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class LinkedList<T> implements Iterable<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The sentinel node is never exposed as an element; every end operation reads or rewires its
     * next and previous links.
     */
    public LinkedListNode<T> head;

    static {
        Paladin.record(-1986504663485130672L);
    }

    public LinkedList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports support, the call goes to accessDispatch and the
        // normal body is skipped. Each guarded method below follows the same pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d470b06f992f8ede18dc63f4b70c51fb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d470b06f992f8ede18dc63f4b70c51fb");
            return;
        }
        // A self-linked sentinel with a null value is the empty state that getFirst, getLast,
        // clear and both iterators test against.
        this.head = new LinkedListNode<>(null, null, null);
        LinkedListNode<T> linkedListNode = this.head;
        linkedListNode.previous = linkedListNode;
        linkedListNode.next = linkedListNode;
    }

    public LinkedListNode<T> getFirst() {
        LinkedListNode<T> linkedListNode = this.head;
        // On an empty list head.next is head itself, so null is returned rather than the sentinel.
        if (linkedListNode.next == this.head) {
            return null;
        }
        return linkedListNode.next;
    }

    public LinkedListNode<T> getLast() {
        LinkedListNode<T> linkedListNode = this.head;
        // Same emptiness test as getFirst, read from the other side of the ring.
        if (linkedListNode.previous == this.head) {
            return null;
        }
        return linkedListNode.previous;
    }

    public LinkedListNode<T> addFirst(LinkedListNode<T> linkedListNode) {
        Object[] objArr = {linkedListNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c41fc8da28e577fbe8ec520292492dd3", 4611686018427387904L)) {
            return (LinkedListNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c41fc8da28e577fbe8ec520292492dd3");
        }
        // The node's own links must be set before its neighbours are rewired, because the next two
        // assignments reach the neighbours through those links. For a list holding only A, the
        // node gets next=A and previous=head, then head.next becomes the node and A.previous
        // becomes the node.
        linkedListNode.next = this.head.next;
        linkedListNode.previous = this.head;
        linkedListNode.previous.next = linkedListNode;
        linkedListNode.next.previous = linkedListNode;
        return linkedListNode;
    }

    public LinkedListNode<T> addFirst(T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88a815a36ad45b9d73fa4f3dede00d1d", 4611686018427387904L)) {
            return (LinkedListNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88a815a36ad45b9d73fa4f3dede00d1d");
        }
        // The constructor takes the value, then the next neighbour, then the previous neighbour,
        // as the two following lines read those links to splice the node in.
        LinkedListNode<T> linkedListNode = new LinkedListNode<>(t, this.head.next, this.head);
        linkedListNode.previous.next = linkedListNode;
        linkedListNode.next.previous = linkedListNode;
        return linkedListNode;
    }

    public LinkedListNode<T> addLast(LinkedListNode<T> linkedListNode) {
        Object[] objArr = {linkedListNode};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af01ac2fafd0e455eec064ef1585a706", 4611686018427387904L)) {
            return (LinkedListNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af01ac2fafd0e455eec064ef1585a706");
        }
        // The old tail is head.previous. On an empty list that is the sentinel itself, so both
        // head.next and head.previous end up pointing at the new node.
        linkedListNode.next = this.head;
        linkedListNode.previous = this.head.previous;
        linkedListNode.previous.next = linkedListNode;
        linkedListNode.next.previous = linkedListNode;
        return linkedListNode;
    }

    public LinkedListNode<T> addLast(T t) {
        Object[] objArr = {t};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f016ae8203242383131e7b04bfb23e50", 4611686018427387904L)) {
            return (LinkedListNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f016ae8203242383131e7b04bfb23e50");
        }
        // Same splice as addFirst(T) but between the old tail and the sentinel, so the value
        // becomes the new last element.
        LinkedListNode<T> linkedListNode = new LinkedListNode<>(t, this.head, this.head.previous);
        linkedListNode.previous.next = linkedListNode;
        linkedListNode.next.previous = linkedListNode;
        return linkedListNode;
    }

    public void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e668518dba3e02f0bbdaf4998a8cb3ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e668518dba3e02f0bbdaf4998a8cb3ab");
            return;
        }
        // The loop takes the current last node and calls its remove until getLast returns null,
        // which only happens once the sentinel's previous link points back to itself.
        while (true) {
            LinkedListNode<T> last = getLast();
            if (last != null) {
                last.remove();
            } else {
                // The sentinel's self-links are set again on exit so the list is left in exactly
                // the state the constructor creates.
                LinkedListNode<T> linkedListNode = this.head;
                linkedListNode.previous = linkedListNode;
                linkedListNode.next = linkedListNode;
                return;
            }
        }
    }

    @Override // java.lang.Iterable
    public Iterator<T> iterator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5e947968f87f30e206bebb41b5b21df", 4611686018427387904L)) {
            return (Iterator) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f5e947968f87f30e206bebb41b5b21df");
        }
        // The cursor starts on the sentinel and always holds the node last returned by next, so
        // hasNext only has to ask whether the following node is the sentinel again.
        return new Iterator<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public LinkedListNode<T> node;

            {
                this.node = LinkedList.this.head;
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.node.next != LinkedList.this.head;
            }

            @Override // java.util.Iterator
            public T next() {
                // Advancing before reading means the first call moves from the sentinel to the
                // first real node.
                this.node = this.node.next;
                return this.node.object;
            }

            @Override // java.util.Iterator
            public void remove() {
                // Removes the node last returned by next; the cursor stays on it, and next then
                // follows that node's next link.
                this.node.remove();
            }
        };
    }

    public Iterator<LinkedListNode<T>> nodeIterator() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a76113ba5bdf7ec8a8c3a20c95c95ad5", 4611686018427387904L)) {
            return (Iterator) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a76113ba5bdf7ec8a8c3a20c95c95ad5");
        }
        // Same forward walk as iterator, but each step yields the node itself, so a caller can
        // keep it and remove or reuse it later.
        return new Iterator<LinkedListNode<T>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public LinkedListNode<T> node;

            {
                this.node = LinkedList.this.head;
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "bf8283abfc8d11253e79033df8916e34", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "bf8283abfc8d11253e79033df8916e34")).booleanValue();
                }
                return this.node.next != LinkedList.this.head;
            }

            @Override // java.util.Iterator
            public LinkedListNode<T> next() {
                // Advances onto the following node and returns that node, not its value.
                this.node = this.node.next;
                return this.node;
            }

            @Override // java.util.Iterator
            public void remove() {
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "639a5e2593f2f9a1ce49c2193105b6b1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "639a5e2593f2f9a1ce49c2193105b6b1");
                } else {
                    // Calls remove on the cursor node, which is the one last handed out by next.
                    this.node.remove();
                }
            }
        };
    }

    @Override // java.lang.Object
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9197833e64bdab4a48587f0eaeca53bf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9197833e64bdab4a48587f0eaeca53bf");
        }
        // i works as a flag that is 0 until the first element has been written, so the opening
        // bracket comes before the first value and a separator comes before every later one.
        int i = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (T t : this) {
            if (i != 0) {
                stringBuffer.append(", ");
            } else {
                stringBuffer.append('[');
                i = 1;
            }
            // String.valueOf renders a null element as "null". A list holding a and b gives "[a,
            // b]", and an empty list gives "[]" through the check below.
            stringBuffer.append(String.valueOf((Object) t));
        }
        // an empty list still needs its opening bracket
        if (i == 0) {
            stringBuffer.append('[');
        }
        stringBuffer.append(']');
        return stringBuffer.toString();
    }
}
