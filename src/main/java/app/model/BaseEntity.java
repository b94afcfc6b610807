package app.model;

/**
 * Another name the entities use for BaseRecord.
 */
public class BaseEntity extends BaseRecord {
}
