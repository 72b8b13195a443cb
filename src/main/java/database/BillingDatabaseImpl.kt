package database

import app.billing.BillingDatabase
import app.billing.OngoingCharge
import app.billing.OngoingChargeQueries
import app.billing.OutstandingBill
import app.billing.OutstandingBillQueries
import app.billing.RentalConfig2
import app.billing.RentalConfigQueries
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass

internal val KClass<BillingDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = BillingDatabaseImpl.Schema

internal fun KClass<BillingDatabase>.newInstance(
  driver: SqlDriver,
  OngoingChargeAdapter: OngoingCharge.Adapter,
  OutstandingBillAdapter: OutstandingBill.OutstandingBillColumnAdapters,
  RentalConfigAdapter: RentalConfig2.RentalConfigColumnAdapters,
): BillingDatabase = BillingDatabaseImpl(driver, OngoingChargeAdapter, OutstandingBillAdapter,
    RentalConfigAdapter)

private class BillingDatabaseImpl(
  driver: SqlDriver,
  OngoingChargeAdapter: OngoingCharge.Adapter,
  OutstandingBillAdapter: OutstandingBill.OutstandingBillColumnAdapters,
  RentalConfigAdapter: RentalConfig2.RentalConfigColumnAdapters,
) : TransacterImpl(driver), BillingDatabase {
  override val ongoingChargeQueries: OngoingChargeQueries = OngoingChargeQueries(driver,
      OngoingChargeAdapter)

  override val outstandingBillQueries: OutstandingBillQueries = OutstandingBillQueries(driver,
      OutstandingBillAdapter)

  override val rentalConfigQueries: RentalConfigQueries = RentalConfigQueries(driver,
      RentalConfigAdapter)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    override val version: Long
      get() = 1

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE OngoingCharge (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  paidWith TEXT,
          |  total TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE OutstandingBill (
          |  currency TEXT NOT NULL PRIMARY KEY,
          |  total TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE RentalConfig (
          |  rentalId INTEGER NOT NULL,
          |  bookingId INTEGER NOT NULL PRIMARY KEY,
          |  welvetecInstructionTitle TEXT,
          |  welvetecInstructionDescription TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = QueryResult.Unit
  }
}
