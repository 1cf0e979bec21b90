@file:JvmName("ComposerKeys")

package unnamed

/** The compound key hash of the group being composed. */
fun currentKeyHash(composer: ComposerBase): Long = composer.T
