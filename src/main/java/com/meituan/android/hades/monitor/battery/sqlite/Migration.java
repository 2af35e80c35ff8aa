package com.meituan.android.hades.monitor.battery.sqlite;

import android.database.sqlite.SQLiteDatabase;

// One schema step of BatteryDBHelper, applied in onUpgrade when it lies within the upgrade range.
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SQLiteDatabase db);

    @Override
    public String toString() {
        return "Migration{" + startVersion + "->" + endVersion + "}";
    }
}
