/*
 * Batches modifier local invalidations and delivers them in one posted pass. invalidateNode,
 * addPendingNode and invalidateLayout each append a start point and a key to parallel vectors,
 * then call scheduleUpdate, which posts processInvalidations to the owner once per pass. That pass
 * walks below each start point that is still attached and gathers into a set every consumer node
 * whose keys include the key. It then calls invalidateConsumers on each of them. The walk does not
 * go past a node that provides the key itself.
 */
package modifierlocal

import androidx.compose.ui.Modifier
import collection.MutableVector
import tree.DelegatingNode
import tree.LayoutNode
import tree.ModifierLocalModifierNode
import tree.NodeTraversal
import tree.Owner
import tree.nodeKindMask

/**
 * This class coordinates modifier local invalidation notifications.
 *
 * Nodes and layout nodes registered together with a [ModifierLocal] are processed once the
 * scheduled update runs: the subtree below each attached node is searched for
 * [ModifierLocalConsumer]s reading that local, stopping at nodes that provide it themselves.
 */
internal class ModifierLocalManager(private val owner: Owner) {
    /**
     * True while an update is scheduled
     */
    private var invalidated = false

    /**
     * Nodes scheduled to be invalidated
     */
    private val nodes = MutableVector(arrayOfNulls<ModifierLocalModifierNode>(16), 0)
    /**
     * keys[i] is the local that changed for nodes[i]; the two vectors are added to and cleared
     * together.
     */
    private val keys = MutableVector(arrayOfNulls<ModifierLocal<*>>(16), 0)
    /**
     * Layout node start points, paired by index with layoutKeys; for these the walk starts at the
     * layout node's head.
     */
    private val layoutNodes = MutableVector(arrayOfNulls<LayoutNode>(16), 0)
    private val layoutKeys = MutableVector(arrayOfNulls<ModifierLocal<*>>(16), 0)

    /**
     * Adds to set each consumer of key found below node; because set is a HashSet, a consumer
     * reached from several start points is kept only once.
     */
    private fun collectInvalidatedNodes(
        node: Modifier.Node,
        key: ModifierLocal<*>,
        set: MutableSet<ModifierLocalModifierNode>,
    ) {
        // kind mask of the nodes taking part in modifier locals
        val mask = nodeKindMask(32)
        check(node.node.isAttached) { "visitSubtreeIf called on an unattached node" }

        val branches = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
        val child = node.node.child
        // The walk starts below node: at its child in the chain, or, when node ends the chain, at
        // branches from addLayoutNodeChildren. node itself is never added to set.
        if (child == null) {
            NodeTraversal.addLayoutNodeChildren(branches, node.node)
        } else {
            branches.add(child)
        }

        outer@ while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            // A failing aggregateChildKindSet test skips the branch's whole chain in one step, but
            // its layout children are still queued at the end.
            if (branch.aggregateChildKindSet and mask != 0) {
                var current: Modifier.Node? = branch
                while (current != null) {
                    if (current.kindSet and mask != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            if (candidate is ModifierLocalNode) {
                                if (candidate is ModifierLocalModifierNode) {
                                    val consumer = candidate.modifier
                                    if (consumer is ModifierLocalConsumer && key in candidate.keys) {
                                        set.add(candidate)
                                    }
                                }
                                // a node providing the key hides it from its subtree
                                if (candidate.providedValues.containsKey(key)) {
                                    // Jumping to the next branch also skips addLayoutNodeChildren,
                                    // so nothing in the layout subtree below this provider is
                                    // searched.
                                    continue@outer
                                }
                            } else if (candidate.kindSet and mask != 0 && candidate is DelegatingNode) {
                                // Expands a delegating node into its delegate chain. With
                                // delegates A, B and C where only A and C match, A first becomes
                                // the candidate. On reaching C, both A and C are pushed to a stack
                                // created when needed, and C is popped first.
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
                            // Reached when there were no matching delegates or several; it resumes
                            // with the most recently pushed node.
                            candidate = NodeTraversal.popLastOrNull(stack)
                        }
                    }
                    current = current.child
                }
            }
            NodeTraversal.addLayoutNodeChildren(branches, branch)
        }
    }

    /**
     * Registers [node] to be invalidated when the scheduled update runs.
     */
    fun invalidateNode(node: ModifierLocalModifierNode, key: ModifierLocal<*>) {
        // Entries are not deduplicated. A repeated node and key is walked again, but its consumers
        // still land once in the set.
        nodes.add(node)
        keys.add(key)
        scheduleUpdate()
    }

    /**
     * The invalidated flag turns any number of calls before the pass runs into one post; for
     * example, three invalidateNode calls post once.
     */
    fun scheduleUpdate() {
        if (!invalidated) {
            invalidated = true
            owner.post {
                processInvalidations()
            }
        }
    }

    /**
     * Records the whole layout node that holds node, so the walk covers that node's entire chain
     * from its head, not just what lies below node.
     */
    fun invalidateLayout(node: ModifierLocalModifierNode, key: ModifierLocal<*>) {
        layoutNodes.add(NodeTraversal.layoutNodeOf(node))
        layoutKeys.add(key)
        scheduleUpdate()
    }

    /**
     * Invalidates pending and pre-scheduled nodes and clears the list.
     */
    fun processInvalidations() {
        // Cleared first, so invalidations raised by invalidateConsumers during this pass post a
        // fresh pass rather than waiting on a stale flag.
        invalidated = false
        val set = HashSet<ModifierLocalModifierNode>()

        // Layout entries are walked before single-node entries, and both feed the same set.
        val layoutNodeCount = layoutNodes.size
        if (layoutNodeCount > 0) {
            val content = layoutNodes.content
            var i = 0
            do {
                val layoutNode = content[i] as LayoutNode
                val key = layoutKeys.content[i] as ModifierLocal<*>
                // Detached start points are dropped without a walk, so collectInvalidatedNodes'
                // attachment check never fails from here.
                if (layoutNode.nodes.head.isAttached) {
                    collectInvalidatedNodes(layoutNode.nodes.head, key, set)
                }
            } while (++i < layoutNodeCount)
        }

        layoutNodes.clear()
        layoutKeys.clear()

        val nodeCount = nodes.size
        if (nodeCount > 0) {
            val content = nodes.content
            var i = 0
            do {
                val node = content[i] as ModifierLocalModifierNode
                val key = keys.content[i] as ModifierLocal<*>
                if (node.isAttached) {
                    collectInvalidatedNodes(node, key, set)
                }
            } while (++i < nodeCount)
        }
        // The vectors are emptied before consumers are notified, so entries added during
        // notification belong to the next pass.
        nodes.clear()
        keys.clear()

        // Each consumer is notified once, and only after every start point has been walked.
        set.forEach {
            it.invalidateConsumers()
        }
    }

    /**
     * Add [node] to the list of nodes to be invalidated by the next pass.
     */
    fun addPendingNode(node: ModifierLocalModifierNode, key: ModifierLocal<*>) {
        nodes.add(node)
        keys.add(key)
        scheduleUpdate()
    }
}
