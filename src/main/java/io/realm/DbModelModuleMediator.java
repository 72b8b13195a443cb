/*
 * Routes Realm's per-model persistence work for seventeen bike.donkey.model classes to the
 * matching proxy class in io.realm. Every method gets a Class, either as an argument or from an
 * object, and runs the same fixed sequence of equals tests. On the first match it calls that
 * proxy's static helper or constructor; with no match it throws the exception from
 * getMissingProxyClassException. Schema setup uses getExpectedObjectSchemaInfoMap and
 * createColumnInfo, and object work uses newInstance, copyOrUpdate, insert and createDetachedCopy,
 * while the embedded checks report that no model here is embedded. Shared state is the read-only
 * MODEL_CLASSES set and, during newInstance, the object context taken from BaseRealm.
 */
package io.realm;

import bike.donkey.model.Account;
import bike.donkey.model.City;
import bike.donkey.model.EvleRix;
import bike.donkey.model.Discount;
import bike.donkey.model.FreeTime;
import bike.donkey.model.Hub;
import bike.donkey.model.Lock;
import bike.donkey.model.LowBatteryNotification;
import bike.donkey.model.Membership;
import bike.donkey.model.MembershipBalance;
import bike.donkey.model.MembershipPlan;
import bike.donkey.model.MembershipPlanItem;
import bike.donkey.model.Price;
import bike.donkey.model.Pricing;
import bike.donkey.model.Rental;
import bike.donkey.model.RentalStatus;
import bike.donkey.model.Vehicle;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Module mediator covering exactly the seventeen model classes listed below. When adding or
 * removing a model, the class has to appear in MODEL_CLASSES, in getExpectedObjectSchemaInfoMap
 * and in every dispatch chain. A class present in the set but absent from a chain reaches that
 * method's final throw instead of a proxy.
 */
@RealmModule
class DbModelModuleMediator extends RealmProxyMediator {

    /**
     * Fixed set of model classes this mediator serves, returned as is by getModelClasses. It is
     * filled once in the static block and wrapped read-only, so every caller sees the same
     * seventeen entries and none can add or remove one.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // HashSet rounds the initial capacity 17 up to 32 buckets, giving a resize threshold of 24
        // at the default load factor of 0.75, so the seventeen adds below never trigger a rehash.
        // Insertion order carries no meaning here because HashSet does not keep it.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(17);
        modelClasses.add(MembershipPlan.class);
        modelClasses.add(Vehicle.class);
        modelClasses.add(MembershipBalance.class);
        modelClasses.add(Discount.class);
        modelClasses.add(EvleRix.class);
        modelClasses.add(Rental.class);
        modelClasses.add(Membership.class);
        modelClasses.add(FreeTime.class);
        modelClasses.add(LowBatteryNotification.class);
        modelClasses.add(RentalStatus.class);
        modelClasses.add(Pricing.class);
        modelClasses.add(Lock.class);
        modelClasses.add(Price.class);
        modelClasses.add(Account.class);
        modelClasses.add(MembershipPlanItem.class);
        modelClasses.add(City.class);
        modelClasses.add(Hub.class);
        // Only the read-only view leaves the static block; the modifiable local set is unreachable
        // afterwards, so the contents cannot change once the class is loaded.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, pairing each model class with the schema description its
     * proxy reports. Nothing is cached, so two calls return distinct maps with equal contents. The
     * keys must match MODEL_CLASSES one for one.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same capacity reasoning as the set: 17 becomes 32 buckets with a threshold of 24, enough
        // for all seventeen puts without resizing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(17);
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo; the mediator adds
        // nothing of its own to the description.
        infoMap.put(MembershipPlan.class, io.realm.bike_donkey_model_MembershipPlanRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Vehicle.class, io.realm.bike_donkey_model_VehicleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MembershipBalance.class, io.realm.bike_donkey_model_MembershipBalanceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Discount.class, io.realm.bike_donkey_model_DiscountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EvleRix.class, io.realm.bike_donkey_model_EvleRixRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Rental.class, io.realm.bike_donkey_model_RentalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Membership.class, io.realm.bike_donkey_model_MembershipRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FreeTime.class, io.realm.bike_donkey_model_FreeTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LowBatteryNotification.class, io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RentalStatus.class, io.realm.bike_donkey_model_RentalStatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Pricing.class, io.realm.bike_donkey_model_PricingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Lock.class, io.realm.bike_donkey_model_LockRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Price.class, io.realm.bike_donkey_model_PriceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Account.class, io.realm.bike_donkey_model_AccountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MembershipPlanItem.class, io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(City.class, io.realm.bike_donkey_model_CityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Hub.class, io.realm.bike_donkey_model_HubRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the mutable HashMap itself, but since a new map is built per call,
        // changing it affects only that caller's instance.
        return infoMap;
    }

    /**
     * Returns the column index information for one model class by handing the schema to that
     * class's proxy. For example, Lock.class fails eleven equals tests and succeeds on the
     * twelfth, which calls the Lock proxy's createColumnInfo with the same schemaInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass is the check inherited from RealmProxyMediator and runs before any
        // comparison, so an argument it rejects never reaches the chain below.
        checkClass(clazz);

        if (clazz.equals(MembershipPlan.class)) {
            return io.realm.bike_donkey_model_MembershipPlanRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Vehicle.class)) {
            return io.realm.bike_donkey_model_VehicleRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MembershipBalance.class)) {
            return io.realm.bike_donkey_model_MembershipBalanceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Discount.class)) {
            return io.realm.bike_donkey_model_DiscountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(EvleRix.class)) {
            return io.realm.bike_donkey_model_EvleRixRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Rental.class)) {
            return io.realm.bike_donkey_model_RentalRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Membership.class)) {
            return io.realm.bike_donkey_model_MembershipRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(FreeTime.class)) {
            return io.realm.bike_donkey_model_FreeTimeRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(LowBatteryNotification.class)) {
            return io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(RentalStatus.class)) {
            return io.realm.bike_donkey_model_RentalStatusRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Pricing.class)) {
            return io.realm.bike_donkey_model_PricingRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Lock.class)) {
            return io.realm.bike_donkey_model_LockRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Price.class)) {
            return io.realm.bike_donkey_model_PriceRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Account.class)) {
            return io.realm.bike_donkey_model_AccountRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MembershipPlanItem.class)) {
            return io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(City.class)) {
            return io.realm.bike_donkey_model_CityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Hub.class)) {
            return io.realm.bike_donkey_model_HubRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz matched none of the seventeen branches; the exception object
        // comes from the base class and is thrown here.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its simple name without the package, for example Hub.class to "Hub".
     * The names are written out as string literals, so renaming a model class needs the matching
     * literal in this chain changed as well.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(MembershipPlan.class)) {
            return "MembershipPlan";
        }
        if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        }
        if (clazz.equals(MembershipBalance.class)) {
            return "MembershipBalance";
        }
        if (clazz.equals(Discount.class)) {
            return "Discount";
        }
        if (clazz.equals(EvleRix.class)) {
            return "EvleRix";
        }
        if (clazz.equals(Rental.class)) {
            return "Rental";
        }
        if (clazz.equals(Membership.class)) {
            return "Membership";
        }
        if (clazz.equals(FreeTime.class)) {
            return "FreeTime";
        }
        if (clazz.equals(LowBatteryNotification.class)) {
            return "LowBatteryNotification";
        }
        if (clazz.equals(RentalStatus.class)) {
            return "RentalStatus";
        }
        if (clazz.equals(Pricing.class)) {
            return "Pricing";
        }
        if (clazz.equals(Lock.class)) {
            return "Lock";
        }
        if (clazz.equals(Price.class)) {
            return "Price";
        }
        if (clazz.equals(Account.class)) {
            return "Account";
        }
        if (clazz.equals(MembershipPlanItem.class)) {
            return "MembershipPlanItem";
        }
        if (clazz.equals(City.class)) {
            return "City";
        }
        if (clazz.equals(Hub.class)) {
            return "Hub";
        }
        // Same fallback as createColumnInfo: an unlisted class gets the missing-proxy exception
        // instead of a name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object for one model class bound to an existing row. Each proxy is built
     * with its no-argument constructor, so the realm, row, column info, default-value flag and
     * excluded fields are placed in the object context just before construction instead of being
     * passed as arguments.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both the set and the clear, so both
        // act on the same instance.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of another type
            // throws ClassCastException before checkClass runs, and the finally block still clears
            // the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after the context is set; any exception from it still passes
            // through the finally block, which clears the context.
            checkClass(clazz);

            // The tests run in the same order as in createColumnInfo. Each equals test is exact,
            // so at most one branch can match and the order does not change which one wins.
            if (clazz.equals(MembershipPlan.class)) {
                // clazz.cast gives the new proxy the caller's type E through a checked cast rather
                // than an unchecked one.
                return clazz.cast(new io.realm.bike_donkey_model_MembershipPlanRealmProxy());
            }
            if (clazz.equals(Vehicle.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_VehicleRealmProxy());
            }
            if (clazz.equals(MembershipBalance.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_MembershipBalanceRealmProxy());
            }
            if (clazz.equals(Discount.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_DiscountRealmProxy());
            }
            if (clazz.equals(EvleRix.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_EvleRixRealmProxy());
            }
            if (clazz.equals(Rental.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_RentalRealmProxy());
            }
            if (clazz.equals(Membership.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_MembershipRealmProxy());
            }
            if (clazz.equals(FreeTime.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_FreeTimeRealmProxy());
            }
            if (clazz.equals(LowBatteryNotification.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy());
            }
            if (clazz.equals(RentalStatus.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_RentalStatusRealmProxy());
            }
            if (clazz.equals(Pricing.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_PricingRealmProxy());
            }
            if (clazz.equals(Lock.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_LockRealmProxy());
            }
            if (clazz.equals(Price.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_PriceRealmProxy());
            }
            if (clazz.equals(Account.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_AccountRealmProxy());
            }
            if (clazz.equals(MembershipPlanItem.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_MembershipPlanItemRealmProxy());
            }
            if (clazz.equals(City.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_CityRealmProxy());
            }
            if (clazz.equals(Hub.class)) {
                return clazz.cast(new io.realm.bike_donkey_model_HubRealmProxy());
            }
            // An unlisted class ends here; the exception propagates after the finally block has
            // cleared the context.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing on every exit, normal or exceptional, leaves no realm, row or column info
            // held in the shared context once this call returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set itself rather than a copy; the unmodifiable wrapper stops
     * callers from changing it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the matching proxy's static copyOrUpdate together with the column info the
     * realm schema holds for that model. The update flag, cache and flags are forwarded unchanged,
     * so this method only resolves the class and looks up the column info.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Class resolution example: an instance of the Rental proxy is a RealmObjectProxy, so
        // getSuperclass yields Rental and the sixth branch runs. A plain new Rental() is not a
        // proxy, so getClass yields Rental directly and reaches the same branch. Both forms of one
        // model share a route.
        if (clazz.equals(MembershipPlan.class)) {
            // The column info is looked up on each call from realm.getSchema() and cast to the
            // model's own ColumnInfo subtype, which is the parameter type the proxy's copyOrUpdate
            // takes.
            return clazz.cast(io.realm.bike_donkey_model_MembershipPlanRealmProxy.copyOrUpdate(realm, (io.realm.MembershipPlanColumnInfo) realm.getSchema().getColumnInfo(MembershipPlan.class), (MembershipPlan) obj, update, cache, flags));
        }
        else if (clazz.equals(Vehicle.class)) {
            return clazz.cast(io.realm.bike_donkey_model_VehicleRealmProxy.copyOrUpdate(realm, (io.realm.VehicleColumnInfo) realm.getSchema().getColumnInfo(Vehicle.class), (Vehicle) obj, update, cache, flags));
        }
        else if (clazz.equals(MembershipBalance.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipBalanceRealmProxy.copyOrUpdate(realm, (io.realm.MembershipBalanceColumnInfo) realm.getSchema().getColumnInfo(MembershipBalance.class), (MembershipBalance) obj, update, cache, flags));
        }
        else if (clazz.equals(Discount.class)) {
            return clazz.cast(io.realm.bike_donkey_model_DiscountRealmProxy.copyOrUpdate(realm, (io.realm.DiscountColumnInfo) realm.getSchema().getColumnInfo(Discount.class), (Discount) obj, update, cache, flags));
        }
        else if (clazz.equals(EvleRix.class)) {
            return clazz.cast(io.realm.bike_donkey_model_EvleRixRealmProxy.copyOrUpdate(realm, (io.realm.EvleRixColumnInfo) realm.getSchema().getColumnInfo(EvleRix.class), (EvleRix) obj, update, cache, flags));
        }
        else if (clazz.equals(Rental.class)) {
            return clazz.cast(io.realm.bike_donkey_model_RentalRealmProxy.copyOrUpdate(realm, (io.realm.RentalColumnInfo) realm.getSchema().getColumnInfo(Rental.class), (Rental) obj, update, cache, flags));
        }
        else if (clazz.equals(Membership.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipRealmProxy.copyOrUpdate(realm, (io.realm.MembershipColumnInfo) realm.getSchema().getColumnInfo(Membership.class), (Membership) obj, update, cache, flags));
        }
        else if (clazz.equals(FreeTime.class)) {
            return clazz.cast(io.realm.bike_donkey_model_FreeTimeRealmProxy.copyOrUpdate(realm, (io.realm.FreeTimeColumnInfo) realm.getSchema().getColumnInfo(FreeTime.class), (FreeTime) obj, update, cache, flags));
        }
        else if (clazz.equals(LowBatteryNotification.class)) {
            return clazz.cast(io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.copyOrUpdate(realm, (io.realm.LowBatteryNotificationColumnInfo) realm.getSchema().getColumnInfo(LowBatteryNotification.class), (LowBatteryNotification) obj, update, cache, flags));
        }
        else if (clazz.equals(RentalStatus.class)) {
            return clazz.cast(io.realm.bike_donkey_model_RentalStatusRealmProxy.copyOrUpdate(realm, (io.realm.RentalStatusColumnInfo) realm.getSchema().getColumnInfo(RentalStatus.class), (RentalStatus) obj, update, cache, flags));
        }
        else if (clazz.equals(Pricing.class)) {
            return clazz.cast(io.realm.bike_donkey_model_PricingRealmProxy.copyOrUpdate(realm, (io.realm.PricingColumnInfo) realm.getSchema().getColumnInfo(Pricing.class), (Pricing) obj, update, cache, flags));
        }
        else if (clazz.equals(Lock.class)) {
            return clazz.cast(io.realm.bike_donkey_model_LockRealmProxy.copyOrUpdate(realm, (io.realm.LockColumnInfo) realm.getSchema().getColumnInfo(Lock.class), (Lock) obj, update, cache, flags));
        }
        else if (clazz.equals(Price.class)) {
            return clazz.cast(io.realm.bike_donkey_model_PriceRealmProxy.copyOrUpdate(realm, (io.realm.PriceColumnInfo) realm.getSchema().getColumnInfo(Price.class), (Price) obj, update, cache, flags));
        }
        else if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.bike_donkey_model_AccountRealmProxy.copyOrUpdate(realm, (io.realm.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), (Account) obj, update, cache, flags));
        }
        else if (clazz.equals(MembershipPlanItem.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.copyOrUpdate(realm, (io.realm.MembershipPlanItemColumnInfo) realm.getSchema().getColumnInfo(MembershipPlanItem.class), (MembershipPlanItem) obj, update, cache, flags));
        }
        else if (clazz.equals(City.class)) {
            return clazz.cast(io.realm.bike_donkey_model_CityRealmProxy.copyOrUpdate(realm, (io.realm.CityColumnInfo) realm.getSchema().getColumnInfo(City.class), (City) obj, update, cache, flags));
        }
        else if (clazz.equals(Hub.class)) {
            return clazz.cast(io.realm.bike_donkey_model_HubRealmProxy.copyOrUpdate(realm, (io.realm.HubColumnInfo) realm.getSchema().getColumnInfo(Hub.class), (Hub) obj, update, cache, flags));
        }
        else {
            // A subclass of a model that is not itself a proxy resolves to its own class, matches
            // no branch and ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object to the realm through the matching proxy's static insert, resolving the
     * class with the same proxy-or-plain rule as copyOrUpdate. The cache of objects to Long values
     * is passed to the proxy unchanged; this method neither reads nor writes it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                ? (Class<RealmModel>) object.getClass().getSuperclass()
                : (Class<RealmModel>) object.getClass();

        // Java checks each cast to the model type at run time. A passed equals test means the
        // object is that model or a proxy whose superclass is that model, so the cast to
        // MembershipPlan cannot fail once the test passes; the same holds in every branch.
        if (clazz.equals(MembershipPlan.class)) {
            io.realm.bike_donkey_model_MembershipPlanRealmProxy.insert(realm, (MembershipPlan) object, cache);
        } else if (clazz.equals(Vehicle.class)) {
            io.realm.bike_donkey_model_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
        } else if (clazz.equals(MembershipBalance.class)) {
            io.realm.bike_donkey_model_MembershipBalanceRealmProxy.insert(realm, (MembershipBalance) object, cache);
        } else if (clazz.equals(Discount.class)) {
            io.realm.bike_donkey_model_DiscountRealmProxy.insert(realm, (Discount) object, cache);
        } else if (clazz.equals(EvleRix.class)) {
            io.realm.bike_donkey_model_EvleRixRealmProxy.insert(realm, (EvleRix) object, cache);
        } else if (clazz.equals(Rental.class)) {
            io.realm.bike_donkey_model_RentalRealmProxy.insert(realm, (Rental) object, cache);
        } else if (clazz.equals(Membership.class)) {
            io.realm.bike_donkey_model_MembershipRealmProxy.insert(realm, (Membership) object, cache);
        } else if (clazz.equals(FreeTime.class)) {
            io.realm.bike_donkey_model_FreeTimeRealmProxy.insert(realm, (FreeTime) object, cache);
        } else if (clazz.equals(LowBatteryNotification.class)) {
            io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.insert(realm, (LowBatteryNotification) object, cache);
        } else if (clazz.equals(RentalStatus.class)) {
            io.realm.bike_donkey_model_RentalStatusRealmProxy.insert(realm, (RentalStatus) object, cache);
        } else if (clazz.equals(Pricing.class)) {
            io.realm.bike_donkey_model_PricingRealmProxy.insert(realm, (Pricing) object, cache);
        } else if (clazz.equals(Lock.class)) {
            io.realm.bike_donkey_model_LockRealmProxy.insert(realm, (Lock) object, cache);
        } else if (clazz.equals(Price.class)) {
            io.realm.bike_donkey_model_PriceRealmProxy.insert(realm, (Price) object, cache);
        } else if (clazz.equals(Account.class)) {
            io.realm.bike_donkey_model_AccountRealmProxy.insert(realm, (Account) object, cache);
        } else if (clazz.equals(MembershipPlanItem.class)) {
            io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.insert(realm, (MembershipPlanItem) object, cache);
        } else if (clazz.equals(City.class)) {
            io.realm.bike_donkey_model_CityRealmProxy.insert(realm, (City) object, cache);
        } else if (clazz.equals(Hub.class)) {
            io.realm.bike_donkey_model_HubRealmProxy.insert(realm, (Hub) object, cache);
        } else {
            // An object of an unlisted class, including a non-proxy subclass of a model, throws
            // here before any proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a batch whose first element decides which proxy handles all of it. The first element
     * goes through that proxy's single-object insert, and the rest of the iterator, if any, goes
     * to the same proxy's iterator-based insert, with one cache map shared by both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases, so the element taken for routing is not seen again by
        // the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection's element count. For a batch of three objects, the hint 3
        // becomes 4 buckets with a threshold of 3.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips the whole block, so nothing is inserted and no exception is
        // thrown, even though the cache was already allocated. A null first element fails at
        // getClass with a NullPointerException.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // Trace for three Rental objects a, b, c: a resolves to Rental and goes through the
            // single insert here. hasNext is then true, so the Rental branch below receives the
            // iterator positioned at b, with c still to come.
            if (clazz.equals(MembershipPlan.class)) {
                io.realm.bike_donkey_model_MembershipPlanRealmProxy.insert(realm, (MembershipPlan) object, cache);
            } else if (clazz.equals(Vehicle.class)) {
                io.realm.bike_donkey_model_VehicleRealmProxy.insert(realm, (Vehicle) object, cache);
            } else if (clazz.equals(MembershipBalance.class)) {
                io.realm.bike_donkey_model_MembershipBalanceRealmProxy.insert(realm, (MembershipBalance) object, cache);
            } else if (clazz.equals(Discount.class)) {
                io.realm.bike_donkey_model_DiscountRealmProxy.insert(realm, (Discount) object, cache);
            } else if (clazz.equals(EvleRix.class)) {
                io.realm.bike_donkey_model_EvleRixRealmProxy.insert(realm, (EvleRix) object, cache);
            } else if (clazz.equals(Rental.class)) {
                io.realm.bike_donkey_model_RentalRealmProxy.insert(realm, (Rental) object, cache);
            } else if (clazz.equals(Membership.class)) {
                io.realm.bike_donkey_model_MembershipRealmProxy.insert(realm, (Membership) object, cache);
            } else if (clazz.equals(FreeTime.class)) {
                io.realm.bike_donkey_model_FreeTimeRealmProxy.insert(realm, (FreeTime) object, cache);
            } else if (clazz.equals(LowBatteryNotification.class)) {
                io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.insert(realm, (LowBatteryNotification) object, cache);
            } else if (clazz.equals(RentalStatus.class)) {
                io.realm.bike_donkey_model_RentalStatusRealmProxy.insert(realm, (RentalStatus) object, cache);
            } else if (clazz.equals(Pricing.class)) {
                io.realm.bike_donkey_model_PricingRealmProxy.insert(realm, (Pricing) object, cache);
            } else if (clazz.equals(Lock.class)) {
                io.realm.bike_donkey_model_LockRealmProxy.insert(realm, (Lock) object, cache);
            } else if (clazz.equals(Price.class)) {
                io.realm.bike_donkey_model_PriceRealmProxy.insert(realm, (Price) object, cache);
            } else if (clazz.equals(Account.class)) {
                io.realm.bike_donkey_model_AccountRealmProxy.insert(realm, (Account) object, cache);
            } else if (clazz.equals(MembershipPlanItem.class)) {
                io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.insert(realm, (MembershipPlanItem) object, cache);
            } else if (clazz.equals(City.class)) {
                io.realm.bike_donkey_model_CityRealmProxy.insert(realm, (City) object, cache);
            } else if (clazz.equals(Hub.class)) {
                io.realm.bike_donkey_model_HubRealmProxy.insert(realm, (Hub) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, where the first insert already covered
            // everything.
            if (iterator.hasNext()) {
                // This chain reuses clazz from the first element and does not inspect the
                // remaining elements, so every later object is routed to the first object's proxy,
                // whatever its own type.
                if (clazz.equals(MembershipPlan.class)) {
                    io.realm.bike_donkey_model_MembershipPlanRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vehicle.class)) {
                    io.realm.bike_donkey_model_VehicleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MembershipBalance.class)) {
                    io.realm.bike_donkey_model_MembershipBalanceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Discount.class)) {
                    io.realm.bike_donkey_model_DiscountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EvleRix.class)) {
                    io.realm.bike_donkey_model_EvleRixRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Rental.class)) {
                    io.realm.bike_donkey_model_RentalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Membership.class)) {
                    io.realm.bike_donkey_model_MembershipRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FreeTime.class)) {
                    io.realm.bike_donkey_model_FreeTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LowBatteryNotification.class)) {
                    io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RentalStatus.class)) {
                    io.realm.bike_donkey_model_RentalStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pricing.class)) {
                    io.realm.bike_donkey_model_PricingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Lock.class)) {
                    io.realm.bike_donkey_model_LockRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Price.class)) {
                    io.realm.bike_donkey_model_PriceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Account.class)) {
                    io.realm.bike_donkey_model_AccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MembershipPlanItem.class)) {
                    io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(City.class)) {
                    io.realm.bike_donkey_model_CityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Hub.class)) {
                    io.realm.bike_donkey_model_HubRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds a copy of a managed object through its proxy's createDetachedCopy. It passes 0 as the
     * starting depth and maxDepth as the limit; the cache of source objects to CacheData entries
     * is forwarded unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class here always comes from getSuperclass, with no instanceof
        // test, so the argument has to be a proxy instance. A plain model object resolves to its
        // parent class and reaches the throw, unless that parent happens to be one of the listed
        // models.
        if (clazz.equals(MembershipPlan.class)) {
            // The literal 0 is the current depth given to the proxy for the root object; maxDepth
            // is forwarded as the caller supplied it.
            return clazz.cast(io.realm.bike_donkey_model_MembershipPlanRealmProxy.createDetachedCopy((MembershipPlan) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Vehicle.class)) {
            return clazz.cast(io.realm.bike_donkey_model_VehicleRealmProxy.createDetachedCopy((Vehicle) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MembershipBalance.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipBalanceRealmProxy.createDetachedCopy((MembershipBalance) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Discount.class)) {
            return clazz.cast(io.realm.bike_donkey_model_DiscountRealmProxy.createDetachedCopy((Discount) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(EvleRix.class)) {
            return clazz.cast(io.realm.bike_donkey_model_EvleRixRealmProxy.createDetachedCopy((EvleRix) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Rental.class)) {
            return clazz.cast(io.realm.bike_donkey_model_RentalRealmProxy.createDetachedCopy((Rental) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Membership.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipRealmProxy.createDetachedCopy((Membership) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FreeTime.class)) {
            return clazz.cast(io.realm.bike_donkey_model_FreeTimeRealmProxy.createDetachedCopy((FreeTime) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LowBatteryNotification.class)) {
            return clazz.cast(io.realm.bike_donkey_model_LowBatteryNotificationRealmProxy.createDetachedCopy((LowBatteryNotification) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RentalStatus.class)) {
            return clazz.cast(io.realm.bike_donkey_model_RentalStatusRealmProxy.createDetachedCopy((RentalStatus) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Pricing.class)) {
            return clazz.cast(io.realm.bike_donkey_model_PricingRealmProxy.createDetachedCopy((Pricing) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Lock.class)) {
            return clazz.cast(io.realm.bike_donkey_model_LockRealmProxy.createDetachedCopy((Lock) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Price.class)) {
            return clazz.cast(io.realm.bike_donkey_model_PriceRealmProxy.createDetachedCopy((Price) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Account.class)) {
            return clazz.cast(io.realm.bike_donkey_model_AccountRealmProxy.createDetachedCopy((Account) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MembershipPlanItem.class)) {
            return clazz.cast(io.realm.bike_donkey_model_MembershipPlanItemRealmProxy.createDetachedCopy((MembershipPlanItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(City.class)) {
            return clazz.cast(io.realm.bike_donkey_model_CityRealmProxy.createDetachedCopy((City) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Hub.class)) {
            return clazz.cast(io.realm.bike_donkey_model_HubRealmProxy.createDetachedCopy((Hub) realmObject, 0, maxDepth, cache));
        }
        // Reached when the resolved superclass is none of the listed models.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers false for all seventeen classes. No checkClass call is made here, so a null clazz
     * fails with a NullPointerException at the first equals call, and any other unlisted class
     * gets the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {

        // No branch returns true, so the chain works as a membership test that answers false for
        // members and throws for everything else.
        if (clazz.equals(MembershipPlan.class)) {
            return false;
        } else if (clazz.equals(Vehicle.class)) {
            return false;
        } else if (clazz.equals(MembershipBalance.class)) {
            return false;
        } else if (clazz.equals(Discount.class)) {
            return false;
        } else if (clazz.equals(EvleRix.class)) {
            return false;
        } else if (clazz.equals(Rental.class)) {
            return false;
        } else if (clazz.equals(Membership.class)) {
            return false;
        } else if (clazz.equals(FreeTime.class)) {
            return false;
        } else if (clazz.equals(LowBatteryNotification.class)) {
            return false;
        } else if (clazz.equals(RentalStatus.class)) {
            return false;
        } else if (clazz.equals(Pricing.class)) {
            return false;
        } else if (clazz.equals(Lock.class)) {
            return false;
        } else if (clazz.equals(Price.class)) {
            return false;
        } else if (clazz.equals(Account.class)) {
            return false;
        } else if (clazz.equals(MembershipPlanItem.class)) {
            return false;
        } else if (clazz.equals(City.class)) {
            return false;
        } else if (clazz.equals(Hub.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Constant true, independent of any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Every branch throws. Each model answers false in isEmbedded, so each gets the
     * embedded-object exception carrying its fully qualified name, and an unlisted class gets the
     * missing-proxy exception. The method never returns normally, and the class comes from the
     * destination's superclass just as in createDetachedCopy.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSrcObject, E managedDestObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is always a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedDestObject.getClass().getSuperclass();

        if (clazz.equals(MembershipPlan.class)) {
            // The name passed is the package-qualified form, such as
            // bike.donkey.model.MembershipPlan, unlike the simple names that
            // getSimpleClassNameImpl returns.
            throw getEmbeddedObjectException("bike.donkey.model.MembershipPlan");
        } else if (clazz.equals(Vehicle.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Vehicle");
        } else if (clazz.equals(MembershipBalance.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.MembershipBalance");
        } else if (clazz.equals(Discount.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Discount");
        } else if (clazz.equals(EvleRix.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.EvleRix");
        } else if (clazz.equals(Rental.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Rental");
        } else if (clazz.equals(Membership.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Membership");
        } else if (clazz.equals(FreeTime.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.FreeTime");
        } else if (clazz.equals(LowBatteryNotification.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.LowBatteryNotification");
        } else if (clazz.equals(RentalStatus.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.RentalStatus");
        } else if (clazz.equals(Pricing.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Pricing");
        } else if (clazz.equals(Lock.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Lock");
        } else if (clazz.equals(Price.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Price");
        } else if (clazz.equals(Account.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Account");
        } else if (clazz.equals(MembershipPlanItem.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.MembershipPlanItem");
        } else if (clazz.equals(City.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.City");
        } else if (clazz.equals(Hub.class)) {
            throw getEmbeddedObjectException("bike.donkey.model.Hub");
        } else {
            // Only reached when the destination's superclass matches none of the listed models, so
            // this exception replaces the embedded-object one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
