/*
 * Base for planets tied to a FriendlyEntity rather than to the player. They keep the entity and
 * its id together, register with friendlyBaseManager when built and deregister on death. They
 * refuse deletion, walking, recipes and parenting. Only the id is saved; loading reads it back and
 * looks the entity up again through the manager.
 */
package yio.tro.achikaps.game.friendly;

import yio.tro.achikaps.game.GameController;
import yio.tro.achikaps.game.game_objects.planets.Planet;
import yio.tro.achikaps.game.recipes.Recipe;
import yio.tro.achikaps.menu.scenes.Scenes;
import yio.tro.achikaps.stuff.containers.tree.NodeYio;

public abstract class AbstractFriendlyPlanet extends Planet{

    /**
     * Stays -1, with entity null, until setEntity or loadFrom fills it.
     */
    int entityId;
    FriendlyEntity entity;


    public AbstractFriendlyPlanet(GameController gameController) {
        super(gameController);
        entityId = -1;
        entity = null;
    }


    @Override
    public void saveTo(NodeYio<String, String> parent) {
        super.saveTo(parent);

        parent.addChild("friendly_entity_id", entityId);
    }


    /**
     * The entity is looked up right after the id is read, so what it resolves to depends on what
     * the manager holds at load time.
     */
    @Override
    public void loadFrom(NodeYio<String, String> parent) {
        super.loadFrom(parent);

        entityId = parent.getChild("friendly_entity_id").getIntValue();

        updateEntityById();
    }


    private void updateEntityById() {
        entity = gameController.friendlyBaseManager.getEntity(entityId);
    }


    /**
     * Takes the id from the given entity, so a null argument fails here.
     */
    public void setEntity(FriendlyEntity entity) {
        this.entity = entity;

        entityId = entity.id;
    }


    @Override
    public void onBuilt() {
        gameController.friendlyBaseManager.onFriendlyPlanetAdded(this);
    }


    @Override
    public void onDeath() {
        super.onDeath();

        gameController.friendlyBaseManager.onFriendlyPlanetRemoved(this);
    }


    @Override
    public boolean canBeDeleted() {
        return false;
    }


    @Override
    protected void onClicked() {
        super.onClicked();

        // The dialog is created before it receives the entity, which may still be null if none was
        // set.
        Scenes.friendlyEntityDialog.create();
        Scenes.friendlyEntityDialog.setEntity(entity);
    }


    private String getEntityName() {
        if (entity == null) return "null";
        return entity.name;
    }


    @Override
    public String toString() {
        return "[" + getUniqueMemoryId() + ": " + this.getClass().getSimpleName() +
                " (" + getEntityName() + ")" + "]";
    }


    @Override
    public boolean isPlayerPlanet() {
        return false;
    }


    @Override
    public boolean isWalkable() {
        return false;
    }


    @Override
    public Recipe getRecipe() {
        return null;
    }


    @Override
    public boolean isInFastDeletionPhase() {
        return false;
    }


    @Override
    public boolean canBeParent() {
        return false;
    }
}
