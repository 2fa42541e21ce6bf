/*
 * Data holder pairing a type label with its list of product name strings.
 */
package com.obrinex.pdfreader.model

data class ProductType(val type: String, val products: List<String>)
