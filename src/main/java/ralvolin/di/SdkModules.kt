package ralvolin.di

import Hb.b_2
import Hb.e_2
import Hb.h_2
import Xe.G_2
import Xe.O_2
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import app.api.ApiClientService
import app.api.impl.ApiClientImpl
import app.bootstrap.AppDependencies
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.donkey.DonkeyConfig
import app.donkey.DonkeyDatabase
import app.donkey.EkeyAdapter
import app.donkey.SdkTimeouts
import app.emulator.EmulatorDetector
import app.extensions.bluetoothManager
import app.lockdevice.LockConfig
import app.lockdevice.LockDeviceManager
import app.lockdevice.LockDeviceManagerImpl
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
import ce.f_2
import device.ble.SmartLockDevice
import location.DeviceLocationProvider
import location.LocationProvider
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

private val platformModule: Module = module {

    single<DonkeyDatabase> {
        DonkeyDatabase(
            AndroidSqliteDriver(DonkeyDatabase.Schema, androidContext(), "ralvolin.db"),
            EkeyAdapter(IntColumnAdapter)
        )
    }

    single<StringLookup> { ResourceStringLookup(androidContext()) }
    single<StringProvider> { StringProvider }

    // Null when the device has no Bluetooth manager or adapter, so consumers must accept null.
    single<BluetoothAdapter?> {
        androidContext().bluetoothManager()?.adapter
    }

    // A factory, but DeviceScanner is a single, so it keeps the one G_2 created on first use.
    factory<G_2> {
        G_2.a(get<Context>())
    }

    single<BluetoothScanner> {
        DeviceScanner(get<G_2>(), get<Context>())
    }

    // The four parameters are taken by position, so callers must pass them to parametersOf in
    // exactly this order.
    factory<SmartLockDevice> { (connectionStateMonitor: (Any?) -> Unit, deviceHandle: O_2,
                                   locationProvider: (Any?) -> Unit, deviceNameProvider: (Any?) -> Unit) ->
        SmartLockDevice(
            connectionStateMonitor = connectionStateMonitor,
            deviceHandle = deviceHandle,
            locationProvider = locationProvider,
            deviceNameProvider = deviceNameProvider
        )
    }

    single<Clock> { Clock }

    // A factory, but getSharedPreferences returns the same instance per file name within a
    // process. Mode 0 is Context.MODE_PRIVATE.
    factory<SharedPreferences>(named("ralvolin-time-state-id")) {
        androidContext().getSharedPreferences("ralvolin-time-state-id", 0)
    }

    // Time store and state machine
    single<TimeStore> {
        TimeStoreImpl(
            get<SharedPreferences>(
                named("ralvolin-time-state-id")
            )
        )
    }.bind(StartupMarker::class)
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
        BluetoothStateSourceImpl(androidContext(), get<BluetoothAdapter?>())
    }

    // DonkeyConfig is defined in coreModule, so with platformModule loaded alone this receives
    // null.
    single<ScanService> {
        ScanServiceImpl(
            database = get<DonkeyDatabase>(),
            donkeyConfig = getOrNull<DonkeyConfig>()
        )
    }.bind(StartupMarker::class)

    single<KeyStore> {
        KeyStore(
            scanService = get<ScanService>()
        )
    }

    // Location provider and its dependencies
    single<b_2> { e_2.a(androidContext()) }
    single<h_2> { e_2.b(androidContext()) }

    single<LocationProvider> {
        DeviceLocationProvider(
            get<b_2>(),
            get<DeviceInfo>()
        )
    }

    // Device manager (lock management)
    single<LockDeviceManager> {
        LockDeviceManagerImpl(
            deviceScanner = get<BluetoothScanner>(),
            keyStore = get<KeyStore>(),
            stateMachine = get<StateMachine>(),
            deviceInfo = get<DeviceInfo>(),
            locationProvider = get<LocationProvider>(),
            stringProvider = get<StringProvider>(),
            lockConfig = get<LockConfig>(),
            emulatorDetector = get<EmulatorDetector>(),
        )
    }

    // Lock configuration
    single<LockConfig> { LockConfig(30L) }
}

private val coreModule: Module = module {

    single<DonkeyConfig> { DonkeyConfig() }

    // Optional parts use getOrNull, so this resolves with coreModule alone and passes null for
    // anything not defined.
    single<AppDependencies> {
        AppDependencies(
            config = get(),
            deviceManager = getOrNull<LockDeviceManager>(),
            keyProvider = getOrNull<KeyStore>(),
            connectionRepository = getOrNull<ConnectionRepository>(),
            locationProvider = getOrNull<LocationProvider>()
        )
    }
}

// Platform module together with the SDK state and network definitions.
private val sdkModules: List<Module> = listOf(
    platformModule,
    module {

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

        // NetworkClient, ScanService and Clock come from other definitions, which is why
        // platformModule is listed first in sdkModules.
        single<ConnectionRepository> {
            ConnectionRepository(
                get<StateStore>(),
                get<ScanService>(),
                get<NetworkClient>(),
                get<Clock>()
            )
        }

        single<f_2> { f_2() }

        // SdkTimeouts values are read as seconds. For example, a value of 30 gives a 30-second
        // limit.
        single<OkHttpClient.Builder>(named("coroutines_http_client")) {
            OkHttpClient.Builder()
                .connectTimeout(SdkTimeouts.CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(SdkTimeouts.READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(SdkTimeouts.WRITE_TIMEOUT.toLong(), TimeUnit.SECONDS)
        }

        single<ApiClientService>(named("coroutines_network_client")) {
            ApiClientImpl(
                get<DonkeyConfig>().environment.baseUrl,
                get<f_2>(),
                get<OkHttpClient.Builder>(named("coroutines_http_client"))
            )
        }

        // Each request creates a new proxy from the shared ApiClientService. The qualifier must
        // match the one used above.
        factory<NetworkClient> {
            get<ApiClientService>(named("coroutines_network_client")).create(NetworkClient::class.java)
        }

        // Unlike the coreModule definition, this one uses get, so resolving it fails unless every
        // dependency is defined, including those from platformModule.
        single<AppDependencies> {
            AppDependencies(
                config = get<DonkeyConfig>(),
                deviceManager = get<LockDeviceManager>(),
                keyProvider = get<KeyStore>(),
                connectionRepository = get<ConnectionRepository>(),
                locationProvider = get<LocationProvider>()
            )
        }
    }
)

fun getCoreModule(): Module = coreModule

fun getPlatformModule(): Module = platformModule
