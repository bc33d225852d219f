// Stand-in for the Realm database library: the fields of one stored class in the schema.
package io.realm;

import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, String> fields;

    RealmObjectSchema(Map<String, String> fields) {
        this.fields = fields;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.put(fieldName, fieldType.getName());
        return this;
    }
}
