// Stand-in for the Hytale server API.
package com.hypixel.hytale.server.core.modules.entity.damage;

import java.util.ArrayList;

public record DamageCause(String getId) {
    private static final AssetMap ASSET_MAP = new AssetMap(new ArrayList<>());

    public static AssetMap getAssetMap() {
        return ASSET_MAP;
    }

    public record AssetMap(ArrayList<DamageCause> causes) {
        public DamageCause getAsset(int index) {
            return index < causes.size() ? causes.get(index) : null;
        }

        public int getIndex(String id) {
            if (!causes.contains(new DamageCause(id))) {
                causes.add(new DamageCause(id));
            }
            return causes.indexOf(new DamageCause(id));
        }
    }
}
