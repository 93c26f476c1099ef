// Stand-in for the rd protocol's drag-and-drop kinds: copy or move, where to drop, and what a target takes.
package com.jetbrains.rd.ide.model

enum class RdDndActionType { Copy, Move }

enum class RdDndOrderType { Before, Into, After }

enum class RdDndTargetType { Default, Container, Leaf }
