package bike.donkey.core.android.model
