package app.settings;

/**
 * Describes one field: its number, wire and Java types, repetition and packing, and its merge
 * hooks.
 */
public interface FieldInfo extends Comparable {
  int getFieldNumber();

  WireTypeEnum getWireType();

  JavaTypeEnum getJavaType();

  boolean isRepeated();

  boolean isPacked();

  MergeTarget mergeMessage(MergeTarget first, MergeTarget second);

  MergeResult internalMerge(
          MergeResult visitor, MessageType value);
}
