/*
 * JSON body for the check and clear calls. Callers fill only some fields: apiKey from the client,
 * and JWT, later joined by transactions, on the server side.
 */
package com.lornelia.confluxcubes.stream;

import com.google.gson.annotations.Expose;

import java.util.Set;
import java.util.UUID;

public class StreamerCheckPayload {

    public static class Data {
        @Expose
        private UUID apiKey;
        @Expose
        private String JWT;
        @Expose
        private Set<Long> transactions;

        public Set<Long> getTransactions() {
            return transactions;
        }

        public void setTransactions(Set<Long> transactions) {
            this.transactions = transactions;
        }

        public String getJWT() {
            return JWT;
        }

        public void setJWT(String JWT) {
            this.JWT = JWT;
        }

        public UUID getApiKey() {
            return apiKey;
        }

        public void setApiKey(UUID apiKey) {
            this.apiKey = apiKey;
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
