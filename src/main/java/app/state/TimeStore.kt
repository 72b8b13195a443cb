package app.state

import android.content.SharedPreferences
import app.startup.StartupMarker
import app.timing.Clock

/** The lock library's time state, kept in its own preferences file. */
interface TimeStore : StartupMarker

class TimeStoreImpl(private val preferences: SharedPreferences) : TimeStore

interface StateMachine

class StateMachineImpl(private val clock: Clock, private val timeStore: TimeStore) : StateMachine
