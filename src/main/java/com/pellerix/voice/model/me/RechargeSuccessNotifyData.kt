/*
 * Holds a purchase's SKU type, product id, purchase token and package name as strings.
 */
package com.pellerix.voice.model.me

class RechargeSuccessNotifyData {
    var sku_type = ""
    var productId = ""
    var purchaseToken = ""
    var packageName = ""
}
