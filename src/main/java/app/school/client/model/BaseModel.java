package app.school.client.model;

import app.model.BaseRecord;

/**
 * Another name the fee and exam models use for BaseRecord.
 */
public class BaseModel extends BaseRecord {
}
