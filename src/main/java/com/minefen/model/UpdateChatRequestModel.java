/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.minefen.model;

public class UpdateChatRequestModel {
}
