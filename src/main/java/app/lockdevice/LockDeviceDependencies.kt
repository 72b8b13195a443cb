package app.lockdevice

/** What the lock library hands its host: its config and the parts it built. */
interface LockDeviceDependencies
