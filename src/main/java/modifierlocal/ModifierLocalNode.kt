/*
 * Lets a node read a modifier local by searching upward for the nearest node that provides it.
 * current climbs the parent chain within the node's own layout node, then each ancestor layout
 * node's chain from tail to head. It returns the value from the first node whose providedValues
 * contain the key, and otherwise calls the key's defaultFactory.
 */
package modifierlocal

import androidx.compose.ui.Modifier
import collection.MutableVector
import tree.DelegatableNode
import tree.DelegatingNode
import tree.LayoutNode
import tree.NodeTraversal
import tree.nodeKindMask

/**
 * A node that can provide and consume values.
 */
internal interface ModifierLocalNode : DelegatableNode, ModifierLocalReadScope {
    /**
     * Nodes that keep this default provide nothing, so the upward search passes over them.
     */
    val providedValues: ModifierLocalMap
        get() = EmptyLocalMap

    /**
     * Walks up the ancestors for the nearest node providing this local and returns its value,
     * or the local's default value when none provides it.
     */
    override fun <T> ModifierLocal<T>.current(): T {
        // Reading from a detached node throws IllegalArgumentException.
        require(node.isAttached) { "ModifierLocal accessed from an unattached node" }

        // kind mask of the nodes taking part in modifier locals
        val mask = nodeKindMask(32)

        check(node.isAttached) { "visitAncestors called on an unattached node" }

        // Starting at the parent means a node never reads a value it provides itself.
        var head: Modifier.Node? = node.parent
        var layoutNode: LayoutNode? = NodeTraversal.layoutNodeOf(this@ModifierLocalNode)

        while (layoutNode != null) {
            // When the head's aggregateChildKindSet has no matching kind, this layout node's chain
            // is skipped and the search moves to its parent.
            if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                while (head != null) {
                    if (head.kindSet and mask != 0) {
                        var candidate: Modifier.Node? = head
                        var stack: MutableVector<Modifier.Node>? = null

                        while (candidate != null) {
                            if (candidate is ModifierLocalNode) {
                                // The first provider met on the way up wins, so a nearer provider
                                // hides farther ones for the same key.
                                if (candidate.providedValues.containsKey(this)) {
                                    return candidate.providedValues.get(this)
                                }
                            } else if (candidate.kindSet and mask != 0 && candidate is DelegatingNode) {
                                // follow the delegates; more than one matching delegate is kept on the stack
                                var delegate: Modifier.Node? = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and mask != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Several matching delegates are examined from the stack, last pushed
                            // first; a delegating node with no matching delegate ends the inner
                            // loop here.
                            candidate = NodeTraversal.popLastOrNull(stack)
                        }
                    }
                    head = head.parent
                }
            }

            layoutNode = layoutNode.parent
            // In each ancestor layout node the search starts at the tail and climbs toward the
            // head through parent.
            head = layoutNode?.nodes?.tail
        }
        // defaultFactory runs again on every read that finds no provider.
        return defaultFactory()
    }
}
