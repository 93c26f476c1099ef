package com.intellij.cwm.plugin.common.control

// the color buckets that tell users apart
object CodeWithMeColors {
  private const val BUCKETS = 12

  // the user's own bucket, from the name, or the next free one after it when it is taken
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int {
    // floorMod keeps the bucket in 0..11 even for a negative hash: -5 gives 7
    val preferred = Math.floorMod(userName.hashCode(), BUCKETS)
    // when all 12 buckets are taken, the preferred one is shared
    return (0 until BUCKETS).map { (preferred + it) % BUCKETS }.firstOrNull { it !in occupiedBuckets } ?: preferred
  }
}
