/*
 * JSON body for the variant upload: an API key plus one CubeData per cube. Each CubeData holds the
 * cube's identifier, getTwitchBitsDefault value, effect count, Base64 image, display name and
 * optional tooltip. Objects are built through the setters and then serialised with Gson.
 */
package com.lornelia.confluxcubes.stream;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StreamerDataPayload {
    public static class Data {
        /**
         * image holds PNG bytes as Base64 text when built by sendStreamUpdateRequest, not a path.
         * It stays null if the sprite could not be encoded, and tooltip stays null when the
         * variant has none.
         */
        public static class CubeData {
            @Expose
            private String identifier;
            @Expose
            private int twitchBitsDefault;
            @Expose
            private String image;
            @Expose
            private String displayName;
            @Expose
            private String tooltip;
            @Expose
            private int effectCount;

            public String getIdentifier() {
                return identifier;
            }

            public void setIdentifier(String identifier) {
                this.identifier = identifier;
            }

            public int getTwitchBitsDefault() {
                return twitchBitsDefault;
            }

            public void setTwitchBitsDefault(int twitchBitsDefault) {
                this.twitchBitsDefault = twitchBitsDefault;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTooltip() {
                return tooltip;
            }

            public void setTooltip(String tooltip) {
                this.tooltip = tooltip;
            }

            public int getEffectCount() {
                return effectCount;
            }

            public void setEffectCount(int effectCount) {
                this.effectCount = effectCount;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }
        }

        @Expose
        private UUID apiKey;

        /**
         * Starts as an empty list so callers can add through getCubes() directly. getCubes returns
         * this same list, and setCubes replaces it, with null accepted.
         */
        @Expose
        private List<CubeData> cubes = new ArrayList<>();

        public UUID getApiKey() {
            return apiKey;
        }

        public void setApiKey(UUID apiKey) {
            this.apiKey = apiKey;
        }

        public List<CubeData> getCubes() {
            return cubes;
        }

        public void setCubes(List<CubeData> cubes) {
            this.cubes = cubes;
        }
    }

    @Expose
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
