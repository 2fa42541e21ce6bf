/*
 * Product ID strings for weekly subscriptions and a lifetime purchase.
 */
package com.obrinex.pdfreader.utils

const val SUB_1WEEK_DISCOUNT = "sub_1week_discount"
const val SUB_1WEEK_249 = "sub_1week_249"
const val SUB_1WEEK_7DAYTRIAL = "sub_1week_7daytrial"
const val LIFETIME_1499 = "iap_1499"
