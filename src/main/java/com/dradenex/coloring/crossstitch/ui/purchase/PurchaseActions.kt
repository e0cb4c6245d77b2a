package com.dradenex.coloring.crossstitch.ui.purchase

/** Asks the store what the player owns; an unconsumed beans pack is consumed and credited then. */
suspend fun PurchaseViewModel.syncPurchases() = repository.billingSource.queryPurchases()

/** The beans packs bought but not yet credited (on another device or before a crash) are credited now. */
suspend fun PurchaseViewModel.backupRewards() = repository.billingSource.queryPurchases()

/** Lists the products again, then the purchases. */
suspend fun PurchaseViewModel.refresh() = repository.billingSource.queryAll()
