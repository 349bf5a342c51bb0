package org.projectnessie.model;

/** A branch moves with each commit; a tag stays on the commit it was made at. */
public enum ReferenceType {
    BRANCH, TAG
}
