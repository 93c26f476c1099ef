package com.jetbrains.rdserver.permissions

// what a client may do, by permission name
class PermissionModel(val permissions: Map<String, String>)
