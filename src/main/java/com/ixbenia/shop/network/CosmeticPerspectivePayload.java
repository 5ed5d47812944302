/*
 * Client-to-server payload holding one boolean, the first-person flag. ID names the channel with
 * namespace "ixbenia_shop" and path "cosmetic_perspective". CODEC encodes and decodes the flag
 * through the record accessor and constructor, and the override returns ID to tie each payload to
 * that registered codec.
 */
package com.ixbenia.shop.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CosmeticPerspectivePayload(boolean firstPerson) implements class_8710 {
    public static final class_8710.class_9154<CosmeticPerspectivePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("ixbenia_shop", "cosmetic_perspective")
    );

    public static final class_9139<class_9129, CosmeticPerspectivePayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, CosmeticPerspectivePayload::firstPerson,
            CosmeticPerspectivePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
