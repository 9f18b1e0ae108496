// Stand-in for an iterator over linked Nodes, starting at the given node.
package sync;

public final class NodeIterator {
    public Node node;

    public NodeIterator(Node node) {
        this.node = node;
    }
}
