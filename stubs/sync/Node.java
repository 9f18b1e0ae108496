// Stand-in for a linked-list node of a library internal.
package sync;

public class Node {
    public Object next;
}
