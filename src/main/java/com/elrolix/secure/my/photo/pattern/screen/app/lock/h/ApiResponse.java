/*
 * Holds one parsed reply of a JSON service: a numeric response code, a list of theme entries and a
 * message, each filled by Gson from the key named in its annotation. All fields are nullable and
 * final, so a reply that lacks a key leaves that field null. Only the theme list has a getter; the
 * other two values appear only in equality, hashing and the string form.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.h;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ApiResponse {

   @SerializedName("ResponseCode")
   private final Integer responseCode;

   @SerializedName("data")
   private final List<ThemeInfo> data;

   @SerializedName("ResponseMessage")
   private final String responseMessage;

   public ApiResponse(Integer responseCode, List<ThemeInfo> data, String responseMessage) {
      this.responseCode = responseCode;
      this.data = data;
      this.responseMessage = responseMessage;
   }

   public final List<ThemeInfo> getData() {
      return data;
   }

   /**
    * The bit mask picks which arguments fall back to null: bit 1 is the code, bit 2 the list and
    * bit 4 the message. With i = 2 the code and message are kept and the list becomes null. The
    * marker argument is never read.
    */
   public ApiResponse(Integer responseCode, List data, String str, int i, DefaultConstructorMarker marker) {
      this((i & 1) != 0 ? null : responseCode, (i & 2) != 0 ? null : data, (i & 4) != 0 ? null : str);
   }

   public ApiResponse() {
      // Mask 7 sets all three bits, so every field starts null.
      this(null, null, null, 7, null);
   }


   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ApiResponse) {
            ApiResponse response = (ApiResponse)other;
            if (Intrinsics.areEqual(this.responseCode, response.responseCode) && Intrinsics.areEqual(this.data, response.data) && Intrinsics.areEqual(this.responseMessage, response.responseMessage)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }


   public int hashCode() {
      Integer code = this.responseCode;
      // Worked example: code 200 with no list and no message gives 200*31 = 6200, then (6200+0)*31
      // = 192200, plus 0 for the message.
      int responseCode = (code != null ? code.hashCode() : 0) * 31;
      int data = (responseCode + (this.data != null ? this.data.hashCode() : 0)) * 31;
      String message = this.responseMessage;
      return data + (message != null ? message.hashCode() : 0);
   }


   public String toString() {
      return "Response(responseCode=" + this.responseCode + ", data=" + this.data + ", responseMessage=" + this.responseMessage + ')';
   }
}
