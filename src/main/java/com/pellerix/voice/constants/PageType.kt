/*
 * The five web pages that ApiUrlResolver can turn into a URL.
 */
package com.pellerix.voice.constants

enum class PageType {
    MySalary,
    Anchor,
    WalletDetail,
    PopularValueRules,
    Aristocracy
}
