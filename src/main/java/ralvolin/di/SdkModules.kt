/*
 * Wires the app's lock, storage, location and network objects into Koin modules. platformModule
 * holds the Android-facing pieces: the database, Bluetooth, preferences, location and the lock
 * manager. coreModule holds the client config and an AppDependencies that tolerates missing parts,
 * and the sdk module list adds the SDK state store, the connection repository and the HTTP stack.
 * Koin resolves definitions lazily when they are first requested, so their order inside a module
 * does not matter, but every type fetched with get must be bound in the loaded graph or resolution
 * throws. Three singletons are also bound as StartupMarker, so they can be resolved together by
 * that type.
 */
package ralvolin.di

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import app.api.ApiClientService
import app.api.impl.ApiClientImpl
import app.bootstrap.AppDependencies
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.donkey.ClientConfig
import app.donkey.EkeyDatabase
import app.donkey.EkeyAdapter
import app.donkey.SdkTimeouts
import app.emulator.EmulatorDetector
import app.extensions.bluetoothManager
import app.lockdevice.LockConfig
import app.lockdevice.LockController
import app.lockdevice.LockDeviceManager
import app.remote.NetworkClient
import app.repository.ConnectionRepository
import app.repository.KeyStore
import app.startup.StartupMarker
import app.state.BluetoothStateSourceImpl
import app.state.DeviceInfo
import app.state.StateMachine
import app.state.StateMachineImpl
import app.state.TimeStore
import app.state.TimeStoreImpl
import app.storage.ScanService
import app.storage.ScanServiceImpl
import app.storage.StateStore
import app.storage.StateStoreImpl
import app.strings.ResourceStringLookup
import app.strings.StringLookup
import app.strings.StringProvider
import app.timing.Clock
import ble.connection.BluetoothScanner
import ble.connection.DeviceScanner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.gson.Gson
import com.polidea.rxandroidble2.RxBleClient
import device.ble.LockSession
import device.ble.SmartLockDevice
import errors.ConnectionError
import location.DeviceLocationProvider
import location.LocationProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

/**
 * Singles here are built once per Koin container on first request, while factories build a new
 * object on every request.
 */
private val platformModule: Module = module {

    // One database over the file ralvolin.db; IntColumnAdapter lets the adapter map SQLite's Long
    // integer columns to Kotlin Int.
    single<EkeyDatabase> {
        EkeyDatabase(
            AndroidSqliteDriver(EkeyDatabase.Schema, androidContext(), "ralvolin.db"),
            EkeyAdapter(IntColumnAdapter)
        )
    }

    single<StringLookup> { ResourceStringLookup(androidContext()) }
    single<StringProvider> { StringProvider }

    // Yields null when the context has no Bluetooth manager or the manager has no adapter, which
    // is why consumers ask for it through getOrNull.
    single<BluetoothAdapter?> {
        androidContext().bluetoothManager()?.adapter
    }

    // A single, so DeviceScanner and every lock device share the one RxBleClient created on first use.
    single<RxBleClient> {
        RxBleClient.create(get<Context>())
    }

    single<BluetoothScanner> {
        DeviceScanner(get<RxBleClient>(), get<Context>())
    }

    // Callers must pass four parameters, in exactly this order, through parametersOf; each request
    // wraps a new SmartLockDevice around the shared client's device for deviceAddress.
    factory<SmartLockDevice> { (connected: (LockSession) -> Unit, deviceAddress: String,
                                   failure: (ConnectionError) -> Unit, suddenDisconnect: (String?) -> Unit) ->
        SmartLockDevice(
            connected = connected,
            device = get<RxBleClient>().getBleDevice(deviceAddress),
            failure = failure,
            suddenDisconnect = suddenDisconnect
        )
    }

    single<Clock> { Clock }

    // Mode 0 opens the file privately; the name qualifier keeps this file apart from the
    // ralvolin-sdk-state-id preferences, since both are bound as SharedPreferences.
    factory<SharedPreferences>(named("ralvolin-time-state-id")) {
        androidContext().getSharedPreferences("ralvolin-time-state-id", 0)
    }

    // Time store and state machine
    single<TimeStore> {
        // bind registers StartupMarker as a second type for this same instance, so resolving
        // either type returns the one object rather than building a second.
        TimeStoreImpl(
            get<SharedPreferences>(
                named("ralvolin-time-state-id")
            )
        )
    }.bind(StartupMarker::class)
    // Shares the one TimeStore and Clock with everything else that requests them.
    single<StateMachine> {
        StateMachineImpl(
            clock = get<Clock>(),
            timeStore = get<TimeStore>()
        )
    }

    // Emulator detector
    single<EmulatorDetector> { EmulatorDetector }

    // Device info / bluetooth state source
    single<DeviceInfo> {
        // getOrNull yields null instead of throwing when no adapter can be resolved, so the state
        // source must cope with a missing adapter.
        BluetoothStateSourceImpl(androidContext(), getOrNull<BluetoothAdapter>())
    }

    // ClientConfig is defined in coreModule, so with platformModule loaded alone this receives
    // null.
    single<ScanService> {
        ScanServiceImpl(
            database = get<EkeyDatabase>(),
            donkeyConfig = getOrNull<ClientConfig>()
        )
    }.bind(StartupMarker::class)

    // Reads keys through the same ScanService singleton, and therefore through the same database.
    single<KeyStore> {
        KeyStore(
            scanService = get<ScanService>()
        )
    }

    // Location provider and its dependencies
    single<FusedLocationProviderClient> { LocationServices.getFusedLocationProviderClient(androidContext()) }
    single<SettingsClient> { LocationServices.getSettingsClient(androidContext()) }

    single<LocationProvider> {
        DeviceLocationProvider(
            get<FusedLocationProviderClient>(),
            get<DeviceInfo>()
        )
    }

    // Device manager (lock management)
    single<LockController> {
        // LockConfig is declared below this single, which works because Koin only resolves it when
        // the manager is first requested.
        LockDeviceManager(
            scanner = get<BluetoothScanner>(),
            eKeys = get<KeyStore>(),
            time = get<Clock>(),
            device = get<DeviceInfo>(),
            locations = get<LocationProvider>(),
            providers = get<StringProvider>(),
            config = get<LockConfig>(),
            environment = get<EmulatorDetector>(),
        )
    }

    // Lock configuration
    single<LockConfig> { LockConfig(30L) }

    // The app's entry to the lock library
    single<app.lockdevice.LocationProvider> { app.lockdevice.LocationProvider(get<LockController>(), get<LockConfig>()) }
}

/**
 * Can be loaded without platformModule; its AppDependencies is then built with null parts.
 */
private val coreModule: Module = module {

    single<ClientConfig> { ClientConfig() }

    // Every part except config uses getOrNull, so this builds when only coreModule is loaded and
    // leaves the fields for unbound definitions null.
    single<AppDependencies> {
        AppDependencies(
            config = get(),
            locks = getOrNull<LockController>(),
            eKeys = getOrNull<KeyStore>(),
            sdk = getOrNull<ConnectionRepository>(),
            locations = getOrNull<LocationProvider>()
        )
    }
}

// Platform module together with the SDK state and network definitions.
private val sdkModules: List<Module> = listOf(
    platformModule,
    module {

        // A qualifier separate from the time-state one, so StateStoreImpl gets its own preferences
        // file.
        factory<SharedPreferences>(named("ralvolin-sdk-state-id")) {
            androidContext().getSharedPreferences("ralvolin-sdk-state-id", 0)
        }

        single<StateStore> {
            StateStoreImpl(
                get<SharedPreferences>(
                    named("ralvolin-sdk-state-id")
                )
            )
        }.bind(StartupMarker::class)

        // Holds the single NetworkClient it takes from the factory below when the repository is
        // constructed.
        single<ConnectionRepository> {
            ConnectionRepository(
                get<StateStore>(),
                get<ScanService>(),
                get<NetworkClient>(),
                get<Clock>()
            )
        }

        single<Gson> { Gson() }

        // One shared builder carrying the timeouts from SdkTimeouts, each read as seconds.
        single<OkHttpClient.Builder>(named("coroutines_http_client")) {
            OkHttpClient.Builder()
                .connectTimeout(SdkTimeouts.CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(SdkTimeouts.READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(SdkTimeouts.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        }

        // Resolution throws unless a String is bound under server_url in the loaded graph.
        single<ApiClientService>(named("coroutines_network_client")) {
            ApiClientImpl(
                get<String>(named("server_url")),
                get<Gson>(),
                get<OkHttpClient.Builder>(named("coroutines_http_client"))
            )
        }

        // A factory, so every request calls create again on the shared API client.
        factory<NetworkClient> {
            get<ApiClientService>(named("coroutines_network_client")).create(NetworkClient::class.java)
        }

        // Unlike the coreModule version, this uses get throughout, so building it throws as soon
        // as any one of its parts is not bound.
        single<AppDependencies> {
            AppDependencies(
                config = get<ClientConfig>(),
                locks = get<LockController>(),
                eKeys = get<KeyStore>(),
                sdk = get<ConnectionRepository>(),
                locations = get<LocationProvider>()
            )
        }
    }
)

/**
 * Exposes the private modules so callers can hand them to Koin when loading modules.
 */
fun getCoreModule(): Module = coreModule

fun getPlatformModule(): Module = platformModule
