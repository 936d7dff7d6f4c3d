/*
 * Maps each PageType to a pair of web page URLs, one built on each of two base hosts, and returns
 * one of them on request. getUrl reads only the second element of the pair, so callers receive the
 * PROPERTY_BASE_URL form.
 */
package com.pellerix.voice.constants

object ApiUrlResolver {
    private const val PRIMARY_BASE_URL = "http://203.0.113.10:8000"
    private const val PROPERTY_BASE_URL = "https://property.voiceapp.example"

    /**
     * All five PageType constants have an entry. In each pair, first holds the PRIMARY_BASE_URL
     * form and second holds the PROPERTY_BASE_URL form of the same path.
     */
    private val URL_MAP: Map<PageType, Pair<String, String>> = mapOf(
        PageType.MySalary to Pair(
            "$PRIMARY_BASE_URL/auth/anchor/salary",
            "$PROPERTY_BASE_URL/auth/anchor/salary"
        ),
        PageType.Anchor to Pair(
            "$PRIMARY_BASE_URL/auth/anchor/application",
            "$PROPERTY_BASE_URL/auth/anchor/application"
        ),
        PageType.WalletDetail to Pair(
            "$PRIMARY_BASE_URL/auth/wallet/transactions",
            "$PROPERTY_BASE_URL/auth/wallet/transactions"
        ),
        PageType.PopularValueRules to Pair(
            "$PRIMARY_BASE_URL/rules/popular-value",
            "$PROPERTY_BASE_URL/rules/popular-value"
        ),
        PageType.Aristocracy to Pair(
            "$PRIMARY_BASE_URL/auth/aristocracy",
            "$PROPERTY_BASE_URL/auth/aristocracy"
        ),
    )

    fun getUrl(type: PageType): String {
        // A type with no entry gives an empty string rather than null, so callers have to test for
        // emptiness.
        val urls = URL_MAP[type] ?: return ""
        // For example, PageType.Aristocracy resolves to the PROPERTY_BASE_URL host followed by
        // /auth/aristocracy.
        return urls.second
    }
}
