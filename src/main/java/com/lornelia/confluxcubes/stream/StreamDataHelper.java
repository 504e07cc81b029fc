/*
 * Moves cube purchases between the game and a remote HTTP API as JSON. requestCubes posts a JWT to
 * /checkPending, parses the pending cube list and hands delivery to the player's server. On the
 * server, deliverCubes gives each recognised cube as an item with a chat notice, then reports the
 * delivered transaction IDs to /clearPending on a new thread. processBackendResponse gives out an
 * already parsed batch in much the same way, with no HTTP call. sendStreamUpdateRequest uploads a
 * description of every valid variant to /variant, and all traffic goes through sendPost, which
 * catches any exception and returns an empty list.
 */
package com.lornelia.confluxcubes.stream;

import com.lornelia.confluxcubes.ConfluxCubeRegistry;
import com.lornelia.confluxcubes.ConfluxCubesConfig;
import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.lornelia.confluxcubes.lib.Utils;
import com.lornelia.confluxcubes.variants.CubeVariant;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.items.ItemHandlerHelper;

public class StreamDataHelper {

    /**
     * Posts on the calling thread and returns early on an empty line list, which means the post
     * failed or the server sent nothing. Only the first response line is read, as a JSON array of
     * CubeData. The same payload object is passed on so the later clear call can reuse its JWT.
     */
    public static void requestCubes(String jwt, EntityPlayerMP requester) {

        StreamerCheckPayload.Data data = new StreamerCheckPayload.Data();
        data.setJWT(jwt);
        StreamerCheckPayload payload = new StreamerCheckPayload();
        payload.setData(data);
        List<String> lines = sendPost(ConfluxCubesConfig.getApiUrl() + "/checkPending", ConfluxCubeRegistry.GSON.toJson(payload));
        if (lines.isEmpty()) {
            return;
        }
        Type listType = new TypeToken<ArrayList<PurchasedCubeData.CubeData>>(){}.getType();
        List<PurchasedCubeData.CubeData> list = ConfluxCubeRegistry.GSON.fromJson(lines.get(0), listType);

        // Delivery touches the player's inventory and chat, so it is handed as a task to
        // func_152344_a on the server returned by func_184102_h rather than run on this thread.
        requester.func_184102_h().func_152344_a(()-> {
            deliverCubes(requester, list, payload);
        });


    }

    /**
     * A cube counts as delivered only when its variant string parses to a key in the registry and
     * that variant has an item. Skipped cubes keep their transaction IDs out of the clear request.
     * The set drops duplicate IDs.
     */
    private static void deliverCubes(EntityPlayerMP requester, List<PurchasedCubeData.CubeData> list, StreamerCheckPayload payload) {
        Set<Long> deliveredCubes = new HashSet<>();

        for (PurchasedCubeData.CubeData cubeData : list) {
            //Deliver cubes!
            ResourceLocation variantId = new ResourceLocation(cubeData.getVariant());
            if (ConfluxCubesMod.registry.variants.containsKey(variantId)) {
                CubeVariant variant = ConfluxCubesMod.registry.variants.get(variantId);
                if (variant != null && variant.getItem() != null) {
                    ItemStack stack = new ItemStack(variant.getItem());
                    ITextComponent component;
                    // Anonymous cubes show only the item name and get no lore. Otherwise an empty
                    // message selects the nomessage key, and the stack carries the sender's name
                    // in its lore.
                    if (cubeData.isAnonymous()) {
                        component = new TextComponentTranslation("message.confluxcubes.stream.newcube.anonymous", stack.func_82833_r());
                    } else {
                        if (cubeData.getMessage().isEmpty()) {
                            component = new TextComponentTranslation("message.confluxcubes.stream.newcube.nomessage", stack.func_82833_r(), cubeData.getViewerName());
                        } else {
                            component = new TextComponentTranslation("message.confluxcubes.stream.newcube", stack.func_82833_r(), cubeData.getViewerName(), cubeData.getMessage());
                        }
                        Utils.appendLore(stack, "Sent by " + cubeData.getViewerName());
                    }
                    component.func_150256_b().func_150238_a(TextFormatting.GREEN).func_150217_b(true);
                    requester.func_145747_a(component);
                    ItemHandlerHelper.giveItemToPlayer(requester, stack);
                    deliveredCubes.add(cubeData.getTransactionId());
                }
            }
        }
        // The clear call runs on its own thread so this method does not wait on the network. It
        // reuses the payload that still carries the JWT, adds the delivered IDs and ignores the
        // response.
        if(!deliveredCubes.isEmpty()) {
            new Thread(() -> {
                payload.getData().setTransactions(deliveredCubes);
                sendPost(ConfluxCubesConfig.getApiUrl() + "/clearPending", ConfluxCubeRegistry.GSON.toJson(payload));
            }).start();
        }
    }


    /**
     * Returns at once for a null response, null data, or a null or empty cube array.
     */
    public static void processBackendResponse(PurchasedCubeData data, EntityPlayerMP requester) {
        if(data == null || data.getData() == null || data.getData().getCubes() == null || data.getData().getCubes().length == 0) return;

        Set<Long> deliveredCubes = new HashSet<>();

        for (PurchasedCubeData.CubeData cubeData : data.getData().getCubes()) {
            //Deliver cubes!
            ResourceLocation variantId = new ResourceLocation(cubeData.getVariant());
            if (ConfluxCubesMod.registry.variants.containsKey(variantId)) {
                CubeVariant variant = ConfluxCubesMod.registry.variants.get(variantId);
                if (variant != null && variant.getItem() != null) {
                    ItemStack stack = new ItemStack(variant.getItem());
                    ITextComponent component;
                    if (cubeData.isAnonymous()) {
                        component = new TextComponentTranslation("message.confluxcubes.stream.newcube.anonymous", stack.func_82833_r());
                    } else {
                        component = new TextComponentTranslation("message.confluxcubes.stream.newcube", stack.func_82833_r(), cubeData.getViewerName(), cubeData.getMessage());
                        Utils.appendLore(stack, "Sent by " + cubeData.getViewerName());
                    }
                    component.func_150256_b().func_150238_a(TextFormatting.GREEN).func_150217_b(true);
                    requester.func_145747_a(component);
                    ItemHandlerHelper.giveItemToPlayer(requester, stack);
                    deliveredCubes.add(cubeData.getTransactionId());
                }
            }
        }
    }

    /**
     * Blocks the caller for the whole upload, because sendPost runs on the calling thread, and
     * ignores the response. Variants whose isValid is false are left out.
     */
    public static void sendStreamUpdateRequest() {
        StreamerDataPayload payload = new StreamerDataPayload();

        StreamerDataPayload.Data data = new StreamerDataPayload.Data();
        payload.setData(data);
        data.setApiKey(ConfluxCubesConfig.getAPIKey());

        for (Map.Entry<ResourceLocation, CubeVariant> entry : ConfluxCubesMod.registry.variants.entrySet()) {
            if(!entry.getValue().isValid()) continue;

            StreamerDataPayload.Data.CubeData cubeData = new StreamerDataPayload.Data.CubeData();
            cubeData.setIdentifier(entry.getKey().toString());
            cubeData.setTwitchBitsDefault(entry.getValue().getTwitchBitsDefault());
            cubeData.setEffectCount(entry.getValue().getCubeEffects().getEntries().size());

            CubeVariant.BlockProperties properties = entry.getValue().getBlockProperties();
            if(properties != null) {
                String tooltipText = properties.getTooltip();
                // A null or empty tooltip leaves the tooltip field unset.
                if(tooltipText != null && !tooltipText.isEmpty()) {
                    cubeData.setTooltip(I18n.func_135052_a(tooltipText));
                }
            }
            cubeData.setDisplayName(I18n.func_135052_a(entry.getValue().getBlock().func_149732_F()));
            // A sprite that fails to read or encode is logged, and the cube is still sent with no
            // image.
            try {
                //Getting sprite as base64
                cubeData.setImage(encodeToBase64(ImageIO.read(entry.getValue().getSpriteFile()), "png"));
            } catch (IOException e){
                ConfluxCubesMod.LOG.error("Could not encode sprite for {}.", entry.getKey().toString());
                ConfluxCubesMod.LOG.catching(e);
            }
            data.getCubes().add(cubeData);
        }

        sendPost(ConfluxCubesConfig.getApiUrl() + "/variant", ConfluxCubeRegistry.GSON.toJson(payload));

    }



    /**
     * Sends body as a UTF-8 JSON POST and returns the response body split into lines without
     * terminators. Any exception is printed and turns into an empty list, so callers treat empty
     * as failure. This covers a bad URL, a failed connection, or an error status that makes
     * getInputStream throw.
     */
    public static List<String> sendPost(String urlS, String body) {
        try {
            URL url = new URL(urlS);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod("POST");

            connection.setDoOutput(true);
            connection.setDoInput(true);

            byte[] outData = body.getBytes(StandardCharsets.UTF_8);
            // The declared length must be the UTF-8 byte count, not the character count: {"a":"é"}
            // is 9 characters but 10 bytes. A wrong length makes the write or the close fail.
            connection.setFixedLengthStreamingMode(outData.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            connection.connect();

            try (OutputStream os = connection.getOutputStream()) {
                os.write(outData);
            }

            // The response is decoded as UTF-8, like the body sent.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {

                return reader.lines().collect(Collectors.toList());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }


    /**
     * Writes the image in the named ImageIO format into memory and returns those bytes as standard
     * Base64 text.
     */
    private static String encodeToBase64(BufferedImage originalImage, String extensionName) throws IOException {
        try(ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            ImageIO.write(originalImage, extensionName, baos);
            return Base64.getEncoder().encodeToString(baos.toByteArray());
        }
    }
}
