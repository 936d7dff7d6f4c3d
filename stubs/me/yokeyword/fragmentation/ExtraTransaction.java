// Stand-in for Fragmentation's (me.yokeyword.fragmentation) ExtraTransaction: the handle a fragment's
// extraTransaction() returns; the app starts no fragment through it.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    ExtraTransaction(SupportFragmentDelegate delegate) {
    }
}
