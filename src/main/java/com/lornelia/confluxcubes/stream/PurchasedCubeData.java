/*
 * Gson model for a purchase response shaped as {"data": {"cubes": [ ... ]}}, where each cube entry
 * carries a variant name, viewer details, a bits amount, a message and two ids. Gson fills the
 * fields, and they are exposed only through getters.
 */
package com.lornelia.confluxcubes.stream;

import com.google.gson.annotations.Expose;

public class PurchasedCubeData {

    @Expose
    private Data data;

    class Data {

        @Expose
        private CubeData[] cubes;

        public CubeData[] getCubes() {
            return cubes;
        }
    }

    class CubeData {
        @Expose
        private String variant;
        @Expose
        private String viewerName;
        @Expose
        private int bits;
        @Expose
        private boolean anonymous;
        @Expose
        private String message;
        @Expose
        private long streamerId;
        @Expose
        private long transactionId;

        public String getVariant () {
            return variant;
        }

        public String getViewerName () {
            return viewerName;
        }

        public int getBits () {
            return bits;
        }

        public boolean isAnonymous () {
            return anonymous;
        }

        public String getMessage () {
            return message;
        }

        public long getStreamerId() {
            return streamerId;
        }

        public long getTransactionId () {
            return transactionId;
        }

        @Override
        public String toString() {
            // Builds one line with all seven fields, e.g. CubeData{variant='red', viewerName='x',
            // bits=100, anonymous=false, message='hi', streamerId=1, transactionId=2}.
            final StringBuilder sb = new StringBuilder("CubeData{");
            sb.append("variant='").append(variant).append('\'');
            sb.append(", viewerName='").append(viewerName).append('\'');
            sb.append(", bits=").append(bits);
            sb.append(", anonymous=").append(anonymous);
            sb.append(", message='").append(message).append('\'');
            sb.append(", streamerId=").append(streamerId);
            sb.append(", transactionId=").append(transactionId);
            sb.append('}');
            return sb.toString();
        }
    }

    public Data getData () {
        return data;
    }
}
