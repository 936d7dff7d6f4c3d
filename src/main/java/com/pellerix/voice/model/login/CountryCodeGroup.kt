/*
 * Groups CountryCode entries as a TreeNode and adds a title string for the group.
 */
package com.pellerix.voice.model.login

import vector.util2.TreeNode

class CountryCodeGroup : TreeNode<CountryCode>() {
    var title = ""
}
